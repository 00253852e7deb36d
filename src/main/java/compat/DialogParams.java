/*
 * Plain holder for the values that DialogBuilder.create copies into an AlertDialog. Fields left
 * unset stay null, except cancelable, which starts as true.
 */
package compat;

import android.content.DialogInterface;

public final class DialogParams {

    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
}
