/*
 * Checked exception signalling that storage space has run out, carrying only a message.
 */
package jp.cylevia.teachme_biz.controller.exception;

/**
 * ストレージ空き容量不足
 */
public class OutOfStorageSpaceException extends Exception {

	public OutOfStorageSpaceException(String message) {
		super(message);
	}
}
