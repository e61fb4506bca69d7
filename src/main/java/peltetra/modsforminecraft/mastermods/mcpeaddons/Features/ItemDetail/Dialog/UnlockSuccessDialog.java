/*
 * AlertDialog subclass with a protected constructor whose onCreate only defers to AlertDialog,
 * adding no content or behaviour of its own.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class UnlockSuccessDialog extends AlertDialog {

    protected UnlockSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
