// Stand-in for the messenger client's AlertDialog: its Builder is the platform's.
package org.mellevex.ui.ActionBar;

import android.content.Context;

public class AlertDialog
{
    public static class Builder extends android.app.AlertDialog.Builder
    {
        public Builder(Context context)
        {
            super(context);
        }
    }
}
