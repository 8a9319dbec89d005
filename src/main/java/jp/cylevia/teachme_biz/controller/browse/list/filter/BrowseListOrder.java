/*
 * Lists the browse list's sort choices; each constant gives a stored code, a sort key, a direction
 * and a label string resource. fromCode turns a numeric code back into a constant.
 */
package jp.cylevia.teachme_biz.controller.browse.list.filter;

import jp.cylevia.teachme_biz.R;

public enum BrowseListOrder {
    DATE() {
        @Override
        public String getCode() {
            return "0";
        }

        @Override
        public String getKey() {
            return "date";
        }

        @Override
        public String getOrder() {
            return "desc";
        }

        @Override
        public int getStringId() {
            return R.string.sort_date;
        }
    },
    NAME() {
        @Override
        public String getCode() {
            return "4";
        }

        @Override
        public String getKey() {
            return "title";
        }

        @Override
        public String getOrder() {
            return "asc";
        }

        @Override
        public int getStringId() {
            return R.string.sort_name;
        }
    },
    RELEVANCE() {
        @Override
        public String getCode() {
            // An empty code can never equal Integer.toString output, so fromCode returns RELEVANCE
            // only as the fallback.
            return "";
        }

        @Override
        public String getKey() {
            return "score";
        }

        @Override
        public String getOrder() {
            return "desc";
        }

        @Override
        public int getStringId() {
            return R.string.sort_relevance;
        }
    } ;

    abstract public String getCode();
    abstract public String getKey();
    abstract public String getOrder();
    abstract public int getStringId();

    /**
     * Compares the decimal string of code with each constant's code. For example, fromCode(4)
     * builds "4" and returns NAME, while any value other than 0 or 4, such as 7, falls through to
     * RELEVANCE.
     */
    static public BrowseListOrder fromCode(int code) {
        if (DATE.getCode().equals(Integer.toString(code))) {
            return DATE;
        }
        if (NAME.getCode().equals(Integer.toString(code))) {
            return NAME;
        }
        return RELEVANCE;
    }

}
