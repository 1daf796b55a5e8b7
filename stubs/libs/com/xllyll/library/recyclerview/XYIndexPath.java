// Stand-in for the XY library's XYIndexPath (not served by any registry): a (section, row) pair.
package com.xllyll.library.recyclerview;

public class XYIndexPath {

    public int section;
    public int row;

    public XYIndexPath(int section, int row) {
        this.section = section;
        this.row = row;
    }
}
