/*
 * Unchecked exception for the app's errors, built with or without a message.
 */
package jp.cylevia.teachme_biz.common_api.exception;

public class TeachmeException extends RuntimeException {
    public TeachmeException(){
    }

    public TeachmeException(String message){
        super(message);
    }
}
