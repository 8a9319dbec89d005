/*
 * Exception for an upload limit, passing its message unchanged to TeachmeException.
 */
package jp.cylevia.teachme_biz.controller.exception;

import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;

public class UploadLimitException extends TeachmeException {

    public UploadLimitException(String message) {
        super(message);
    }
}
