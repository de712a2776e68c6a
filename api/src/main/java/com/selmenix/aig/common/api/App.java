/*
 * Prints a fixed greeting to standard output when run directly.
 */
package com.selmenix.aig.common.api;

/**
 * Hello world!
 *
 */
public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
