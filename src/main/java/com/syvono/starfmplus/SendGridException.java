/*
 * Checked exception that wraps another exception as its cause.
 */
package com.syvono.starfmplus;

public class SendGridException extends Exception
{
    public SendGridException(Exception ex)
    {
        super(ex);
    }
}
