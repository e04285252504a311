/*
 * Callback that receives the clicked item as an untyped Object.
 */
package com.zenvinia.mytaxidriver.old.event;

public interface ClickListener {
    void onClick(Object index);
}
