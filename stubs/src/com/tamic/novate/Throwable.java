// Stand-in for Novate (com.tamic.novate) in this project: the error its callbacks receive.
package com.tamic.novate;

public class Throwable extends Exception {

    public Throwable(java.lang.Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
