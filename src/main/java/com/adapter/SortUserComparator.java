/*
 * Orders UserInfo objects by their initials string with String.compareTo, except that an entry
 * whose initials are exactly "#" goes after every other entry.
 */
package com.adapter;

import java.util.Comparator;

/**
 * 按首字母从A到Z排序,"#"排在所有字母之后
 */
public class SortUserComparator implements Comparator<UserInfo> {

    @Override
    public int compare(UserInfo lhs, UserInfo rhs) {
        boolean lhsOther = "#".equals(lhs.getUserInitials());
        boolean rhsOther = "#".equals(rhs.getUserInitials());
        if (lhsOther || rhsOther) {
            // Boolean.compare puts false before true, so the "#" side sorts last, and two "#"
            // entries compare equal.
            return Boolean.compare(lhsOther, rhsOther);
        }
        return lhs.getUserInitials().compareTo(rhs.getUserInitials());
    }
}
