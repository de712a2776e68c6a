/*
 * Concatenates two or three Object arrays into a newly allocated array, copying each input in
 * order with System.arraycopy. Each later array starts right after the ones before it.
 */
package com.selmenix.aig.common.utils.arraymerger;

public class ArrayMerger {
	public Object[] arrayMerger(Object[] args1, Object[] args2) {

		Object[] pageargs = new Object[args1.length + args2.length];
		System.arraycopy(args1,
		                    0,
		                    pageargs,
		                    0,
		                    args1.length);

		// args2 starts at index args1.length, so lengths 2 and 3 give [a0,a1,b0,b1,b2].
		System.arraycopy(args2,
		                    0,
		                    pageargs,
		                    args1.length,
		                    args2.length);

		 return pageargs;
	}
	
	public Object[] arrayMergerThree(Object[] args1, Object[] args2, Object[] args3) {

		Object[] pageargs = new Object[args1.length + args2.length+ args3.length];
		System.arraycopy(args1,
		                    0,
		                    pageargs,
		                    0,
		                    args1.length);

		System.arraycopy(args2,
		                    0,
		                    pageargs,
		                    args1.length,
		                    args2.length);
		
		// args3 starts after both earlier arrays, so lengths 2, 3 and 1 put it at index 5 of 6.
		System.arraycopy(args3,
		                    0,
		                    pageargs,
		                    args1.length + args2.length,
		                    args3.length);

		 return pageargs;
	}
}
