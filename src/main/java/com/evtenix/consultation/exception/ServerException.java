/*
 * Checked exception whose no-argument form carries a fixed server-address error message.
 */
package com.evtenix.consultation.exception;

public class ServerException extends Exception {
    public ServerException() {
        super("服务器地址异常");
    }

    public ServerException(String message) {
        super(message);
    }

}
