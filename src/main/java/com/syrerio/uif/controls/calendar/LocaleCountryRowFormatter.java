/*
 * Turns a LocaleCountry row bean into a two-column table row, display country first and country
 * code second.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.SortedFilteredTableModel;

/**
 * Formats LocaleCountry row data for a table
 */
class LocaleCountryRowFormatter implements SortedFilteredTableModel.RowFormatter {

    public Object[] toRowData(Object rowDataBean) {
        LocaleCountry c = (LocaleCountry)rowDataBean;
        return new Object[] {c.getDisplayCountry(), c.getCountry()};
    }
}
