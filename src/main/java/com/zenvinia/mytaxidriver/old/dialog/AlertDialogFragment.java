/*
 * Turns an Alert into a themed platform AlertDialog shown as a dialog fragment. Callers get an
 * instance from newInstance, which stores the activity through onAttach, then call show(Alert),
 * which keeps the alert and adds this fragment to the activity's support FragmentManager under the
 * current tag. The framework then calls onCreateDialog, which switches on the alert id to set the
 * icon, title, message and buttons. Buttons either report back through dispatchEvent with an Event
 * code, call the alert's own listener, finish the activity, or simply close.
 */
package com.zenvinia.mytaxidriver.old.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.event.Event;

public class AlertDialogFragment extends BaseDialog {
    /**
     * show uses this tag with the FragmentManager; a network-settings alert switches it to
     * "NO_NETWORK", and it stays that way for later show calls on this instance.
     */
    private String tag = "ALERT_DIALOG_FRAGMENT";
    /**
     * onAttach casts its context to FragmentActivity, so attaching with any other Context throws
     * ClassCastException.
     */
    private FragmentActivity context;
    private final boolean retainInstance = true;
    private Alert alert;

    public static AlertDialogFragment newInstance(Context context) {
        AlertDialogFragment f = new AlertDialogFragment();
        // onAttach is called by hand so that context is already set when show asks it for the
        // FragmentManager.
        f.onAttach(context);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (FragmentActivity) context;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {

       // If context was never stored, fall back to the hosting activity.
       if(this.context == null) this.context = getActivity();

        // When show was never called on this instance, no Alert exists, so the fragment dismisses
        // itself and returns a bare Dialog instead of building one.
        if (alert == null) {
            dismiss();
            return new Dialog(context);
        }

        // A retained instance keeps alert and context across configuration changes, because
        // neither is written to the saved-state Bundle.
        setRetainInstance(retainInstance);
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomAlertTheme));

        // Ids with no case below, such as the JOB_ALERT ones, fall through and produce a themed
        // dialog with no title, message or buttons.
        switch (alert.getId()) {
            case Alert.SIMPLE:
                builder
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setMessage(alert.getMessage())
                        .setPositiveButton(getString(R.string.ok), alert.getListener());
                // TextUtils.isEmpty treats null and "" alike, so the constructors that take no
                // title both get the default heading.
                if (TextUtils.isEmpty(alert.getTitle())) {
                    builder.setTitle(getString(R.string.attention));
                } else {
                    builder.setTitle(alert.getTitle());
                }
                break;
            case Alert.YES_NO:
                String message = alert.getMessage();
                // OK runs the alert's listener; Cancel has a null listener, so it only closes the
                // dialog.
                builder =
                        createWarningDialogBuilder(builder, message).setPositiveButton(
                                getString(R.string.ok), alert.getListener())
                                .setNegativeButton(getString(R.string.cancel), null);
                break;
            case Alert.CONFIRM_DECLINE_ORDER:
                builder.setTitle(getString(R.string.confirm))
                        .setMessage(getString(R.string.doYouWantCancel))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.yes), (dialogInterface, which) -> {
                            // Only the Yes button reaches this listener, and the which check
                            // limits the event to the positive button.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dispatchEvent(new Event(Event.CONFIRM_DECLINE_ORDER));
                            }
                        }).setCancelable(false);
                break;
            case Alert.CONFIRM_ACCEPT_ORDER:
                builder.setTitle(getString(R.string.confirm))
                        .setMessage("Вы хотите принять этот заказ?")
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.yes), (dialogInterface, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dispatchEvent(new Event(Event.CONFIRM_ACCEPT_ORDER));
                            }
                        }).setCancelable(false);
                break;
            case Alert.GPS_DISABLED:
                // One listener serves both buttons and branches on which: the positive Settings
                // button opens settings, and any other button (Exit) closes the app.
                DialogInterface.OnClickListener onClick = (dialogInterface, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        dispatchEvent(new Event(Event.OPEN_SETTINGS));
                    } else {
                        dispatchEvent(new Event(Event.CLOSE_APP));
                    }
                };
                // The fragment-level flag is set as well as the builder's, so the dialog cannot be
                // dismissed without choosing a button.
                setCancelable(false);
                builder =
                        createWarningDialogBuilder(builder, getString(R.string.chekcGps))
                                .setNegativeButton(getString(R.string.exit), onClick)
                                .setPositiveButton(getString(R.string.settingsBtn), onClick)
                                .setCancelable(false);
                break;
            case Alert.CHECK_NETWORK_SETTINGS:
                // The buttons are reversed from the usual layout: Settings sits on the negative
                // button and dispatches OPEN_NETWORK_SETTINGS, while OK only closes.
                builder =
                        createWarningDialogBuilder(builder, getString(R.string.checkSettings))
                                .setPositiveButton(getString(R.string.ok), null)
                                .setNegativeButton(
                                        getString(R.string.settingsBtn),
                                        (dialogInterface, i) ->
                                                dispatchEvent(new Event(Event.OPEN_NETWORK_SETTINGS)));
                break;
            // The single OK button dispatches ORDER_MISSED_CONFIRM without a which check, since no
            // other button exists.
            case Alert.ORDER_MISSED:
                builder
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle(getString(R.string.attention))
                        .setMessage(getString(R.string.orderMissed))
                        .setCancelable(false)
                        .setPositiveButton(
                                getString(R.string.ok),
                                (dialog, which) -> dispatchEvent(new Event(Event.ORDER_MISSED_CONFIRM)));
                break;
            case Alert.ORDER_RESULT:
                builder
                        .setTitle(getString(R.string.attention))
                        .setMessage(alert.getMessage())
                        .setPositiveButton(
                                getString(R.string.ok),
                                (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        dispatchEvent(new Event(Event.CLOSE_JOB_ALERT));
                                    }
                                })
                        .setCancelable(false);
                break;
            case Alert.ORDER_CANCELED_BY_USER:
                // The order id in data fills the orderCancelledByUser format string; data of any
                // other type throws ClassCastException at this cast.
                Long order_id = (Long) alert.getData();
                builder =
                        createWarningDialogBuilder(
                                builder, String.format(getString(R.string.orderCancelledByUser), order_id))
                                .setPositiveButton(
                                        getString(R.string.ok),
                                        (dialog, which) -> dispatchEvent(new Event(Event.ORDER_CANCELED_BY_USER_OK)))
                                .setCancelable(false);
                break;
            case Alert.ORDER_CHAIN_CANCELED_BY_USER:
                // This reuses the order_id variable declared in the previous case, because the
                // switch shares one scope; the text is the same as before, but OK only dismisses.
                order_id = (Long) alert.getData();
                builder =
                        createWarningDialogBuilder(
                                builder, String.format(getString(R.string.orderCancelledByUser), order_id))
                                .setPositiveButton(getString(R.string.ok), (dialog, which) -> dismiss())
                                .setCancelable(false);
                break;
            case Alert.UPDATE_REQUIRED:
                // Positive opens the store listing for this package and negative finishes the
                // activity; the null check covers a dialog clicked after the fragment has lost its
                // activity.
                DialogInterface.OnClickListener updateApplicationClickListener = (dialog, which) -> {
                    if (getActivity() == null) return;
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        try {
                            startActivity(
                                    new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                    "market://details?id=" + getActivity().getPackageName())
                                    )
                            );
                        } catch (ActivityNotFoundException anfe) {
                            // If no app handles the store intent, the same listing is opened as a
                            // web address instead.
                            startActivity(
                                    new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                    "http://play.google.com/store/apps/details?id="
                                                            + getActivity().getPackageName()
                                            )
                                    )
                            );
                        }
                        // The activity is finished after starting the store, so the app cannot
                        // keep running without updating.
                        getActivity().finish();
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        getActivity().finish();
                    }
                };
                setCancelable(false);
                builder =
                        createWarningDialogBuilder(builder,
                                "Требуется обновить приложение"
                        )
                                .setPositiveButton(getString(R.string.update), updateApplicationClickListener)
                                .setNegativeButton(getString(R.string.exit), updateApplicationClickListener)
                                .setCancelable(false);
                break;
            case Alert.NO_CONNECTION:
                // Continue's listener is empty, so pressing it only closes the dialog.
                builder =
                        createWarningDialogBuilder(builder, getString(R.string.connectionError))
                                .setPositiveButton(getString(R.string.continue_), (dialog, which) -> {
                                })
                                .setCancelable(false);
                break;
            case Alert.NO_CONNECTION_RETRY:
                Integer tryCount = null;
                // tryCount stays null unless data is an Integer; for example, data 3 gives the
                // errorConnection text followed by a line break and "Try 3".
                if (alert != null && alert.getData() instanceof Integer) tryCount = (Integer) alert.getData();

                StringBuilder sb = new StringBuilder(getString(R.string.errorConnection));
                if (tryCount != null) sb.append("\nTry ").append(tryCount);
                builder =
                        createWarningDialogBuilder(builder, sb.toString())
                                .setPositiveButton(getString(R.string.ok), null)
                                .setCancelable(false);
                break;
            case Alert.EMPTY_BALANCE:
                // The text comes from the Alert, and the only button finishes the activity,
                // skipped if the fragment is already detached.
                builder =
                        createWarningDialogBuilder(builder, alert.getMessage())
                                .setPositiveButton(getString(R.string.exit), (dialog, which) -> {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                })
                                .setCancelable(false);
                break;
            case Alert.LOGOUT_HAS_ACTIVE_ORDER:
                builder =
                        createWarningDialogBuilder(builder, getString(R.string.youHaveActiveOrder))
                                .setPositiveButton(getString(R.string.ok), null)
                                .setCancelable(false);
                break;
            case Alert.TOGGLE_SWITCH_HAS_ACTIVE_ORDER:
                builder =
                        createWarningDialogBuilder(builder, getString(R.string.youHaveActiveOrderCannotTogle))
                                .setPositiveButton(getString(R.string.ok), null)
                                .setCancelable(false);
                break;
            case Alert.ORDER_CHAIN_WARNING:
                // Both buttons share the alert's listener, so that listener has to tell Yes from
                // No by its which argument; these calls use the resource-id overloads for the
                // labels.
                setCancelable(false);
                builder
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle(getString(R.string.chain_order_dialog_title))
                        .setMessage(getString(R.string.chain_order_dialog_message))
                        .setCancelable(false)
                        .setNegativeButton(R.string.no, alert.getListener())
                        .setPositiveButton(R.string.yes, alert.getListener());
                break;
            case Alert.OVERLAY_ON_TOP_OTHER_APPS:
                // OK passes the click to the alert's listener, and the builder flag blocks
                // dismissal by back or an outside touch.
                builder =
                        createWarningDialogBuilder(builder, getString(R.string.show_on_top_other_apps))
                                .setPositiveButton(getString(R.string.ok), alert.getListener())
                                .setCancelable(false);
                break;
        }
        return builder.create();
    }

    /**
     * Stores the alert for onCreateDialog, then shows this fragment. For CHECK_NETWORK_SETTINGS it
     * first removes any fragment under the current tag, then switches the tag to "NO_NETWORK" and
     * removes any fragment already there, each in its own committed transaction, so the earlier
     * dialog is replaced.
     */
    public void show(Alert alert) {
        this.alert = alert;
        if (alert != null && alert.getId() == Alert.CHECK_NETWORK_SETTINGS) {
            if (context != null) {
                FragmentManager fragmentManager = context.getSupportFragmentManager();
                Fragment prev = fragmentManager.findFragmentByTag(tag);
                if (prev != null) {
                    fragmentManager.beginTransaction().remove(prev).commit();
                    fragmentManager.beginTransaction().attach(this).commit();
                }
            }

            tag = "NO_NETWORK";
            if (context != null) {
                FragmentManager fragmentManager = context.getSupportFragmentManager();
                Fragment prev = fragmentManager.findFragmentByTag(tag);
                if (prev != null) {
                    fragmentManager.beginTransaction().remove(prev).commit();
                    fragmentManager.beginTransaction().attach(this).commit();
                }
            }
        }

        // Without a context nothing is shown; DialogFragment.show commits a transaction adding
        // this fragment under tag, and that transaction leads to onCreateDialog.
        if (context != null) show(context.getSupportFragmentManager(), tag);
    }

    /**
     * Sets the shared warning look (alert icon, attention title and the given message) on the
     * builder passed in and returns that same builder so callers can keep chaining buttons.
     */
    private AlertDialog.Builder createWarningDialogBuilder(AlertDialog.Builder builder, String msg) {
        builder
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.attention))
                .setMessage(msg);

        return builder;
    }
}
