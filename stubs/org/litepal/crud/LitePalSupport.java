/*
 * Stand-in for LitePal (org.litepal, not served by the registries here): the base class of the
 * stored models. save() inserts the row, or updates the row of the same id.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        return LitePal.save(this);
    }
}
