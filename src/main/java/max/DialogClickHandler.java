/*
 * Dialog button listener that hands the click to the host checker's callback, passing either the
 * host's first or second choice together with the captured camera permission.
 */
package max;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener
{
   public final boolean useSecond;
   public final PermissionChecker host;
   public final CameraPermission target;

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      boolean useSecond = this.useSecond;
      PermissionChecker host = this.host;
      CameraPermission target = this.target;
      // The which argument is ignored, and the branch is fixed when the handler is built, so a
      // dialog with two buttons needs two instances.
      if (useSecond)
      {
         host.callback.onSecondChoice(host.secondChoice, target);
      }
      else
      {
         host.callback.onFirstChoice(host.firstChoice, target);
      }
   }

   public DialogClickHandler(boolean useSecond, PermissionChecker host, CameraPermission target) {
      this.useSecond = useSecond;
      this.host = host;
      this.target = target;
   }

}
