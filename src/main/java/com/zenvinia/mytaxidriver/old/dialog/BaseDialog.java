package com.zenvinia.mytaxidriver.old.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenvinia.mytaxidriver.old.event.Event;
import com.zenvinia.mytaxidriver.old.event.EventListener;

/**
 * Dialog that passes its events on to a host implementing EventListener; other hosts ignore them.
 */
public class BaseDialog extends DialogFragment {
    private EventListener eventListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EventListener) {
            eventListener = (EventListener) context;
        }
    }

    protected void dispatchEvent(Event event) {
        if (eventListener != null) {
            eventListener.onEvent(event);
        }
    }
}
