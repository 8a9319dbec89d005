/*
 * Holds shared stroke-width values, where 0 is the borderless width.
 */
package jp.cylevia.teachme_biz.controller.markee;

public class MarkeeConstants {
    public static final Integer STROKEWIDTH_BORDERLESS = 0;
    public static final Integer STROKEWIDTH_MEDIUM = 12;
    public static final Integer STROKEWIDTH_DEFAULT = 16;

}
