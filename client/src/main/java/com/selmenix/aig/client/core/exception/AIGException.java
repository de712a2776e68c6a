package com.selmenix.aig.client.core.exception;

public class AIGException extends RuntimeException {
	
	private static final long serialVersionUID = 127015426204966919L;
	
	public AIGException() {
        super();
    }
    
    public AIGException(String message) {
        super(message);
    }
    
    public AIGException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public AIGException(Throwable cause) {
        super(cause);
    }
    
    /**
     * @Description : Get the class name of the first stack frame that is not the ignored class,
     *                or of the last frame if all frames belong to it
     * @param th Throwable 
     * @param ignoreClass the class whose frames are skipped
     */
    public static String getStackCLass(Throwable th, Class<?> ignoreClass) {
		String ignoreClassName = ignoreClass.getName();
		String findClassName = null;
		StackTraceElement[] stackElements = th.getStackTrace();
		// Returns the class of the first frame that differs from ignoreClass. If every frame
		// matches, it returns the last frame's class, and null for an empty trace. For frames [X,
		// X, Y] with ignoreClass X, the result is Y.
		for (int i = 0, j = stackElements.length; i < j; i++) {
			findClassName = stackElements[i].getClassName();
			if (!ignoreClassName.equals(findClassName)) {
				break;
			}
		}
		return findClassName;
	}

}
