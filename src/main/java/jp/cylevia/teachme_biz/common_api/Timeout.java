/*
 * Fixed connect, read and write timeouts, each thirty seconds, given as a public count paired with
 * its TimeUnit.
 */
package jp.cylevia.teachme_biz.common_api;

import java.util.concurrent.TimeUnit;

/**
 * タイムアウトの設定
 *
 */
public enum Timeout {
    CONNECT(30, TimeUnit.SECONDS),
    READ(30,TimeUnit.SECONDS),
    WRITE(30,TimeUnit.SECONDS);

    public final int     value;
    public final TimeUnit unit;
    Timeout(int value, TimeUnit unit){
        this.value = value;
        this.unit = unit;
    }
}
