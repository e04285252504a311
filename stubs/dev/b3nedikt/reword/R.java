// Stands in for the R class of Reword (dev.b3nedikt.reword:reword, not served), whose id
// design_bottom_sheet is material's: the field is read from material's R, so it holds the id
// of the running resource table.
package dev.b3nedikt.reword;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
    }
}
