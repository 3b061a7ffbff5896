/*
 * A Dialog subclass that can inflate its own layout when created and also manages a second dialog,
 * a progress dialog that it creates only when first needed. The constructors cast the context to
 * Activity, and createDialog uses that activity to build the second dialog. onStart and onStop
 * switch the stopped flag. showDialog reads that flag: while stopped it does nothing, and
 * otherwise it creates the second dialog if none exists and shows it if it is not already showing.
 * show and dismiss wrap the superclass calls and log any Exception instead of passing it on.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomDialog extends Dialog
{
    /**
     * Tag passed to AppLog when dismiss or show catches an exception.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * True between onStop and the next onStart; it starts false, so showDialog works before the
     * first onStart.
     */
    private boolean stopped;
    /**
     * Set by the inflation in onCreate or by any setContentView(View) call; null until one of
     * these runs.
     */
    public View contentView;
    /**
     * The second dialog, separate from this one; showDialog creates it and dismissDialog dismisses
     * it.
     */
    public Dialog dialog;
    public Activity activity;
    /**
     * Layout inflated in onCreate; zero or negative means no layout is inflated.
     */
    private int layoutId;

    public CustomDialog(Context context)
    {
        // Passes layout 0, so onCreate inflates nothing and the caller must supply content through
        // setContentView.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomDialog(Context context, int layoutId)
    {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public CustomDialog(Context context, int themeResId, int layoutId)
    {
        super(context, themeResId);
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    /**
     * Dismisses only the second dialog, not this one, and does nothing if it was never created;
     * the field is kept, so a later showDialog reuses the same instance.
     */
    public void dismissDialog()
    {
        long tStartTime = System.currentTimeMillis();
        if (dialog != null)
        {
            dialog.dismiss();
        }
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            // The elapsed-time check prints the duration and a decoded suffix only when the
            // duration exceeds the fixed threshold; every method in these files ends with the same
            // check.
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    /**
     * Returns null if onCreate inflated nothing and setContentView was never called.
     */
    public View getContentView()
    {
        long tStartTime = System.currentTimeMillis();
        View localView = contentView;
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return localView;
    }

    @Override
    public void dismiss()
    {
        long tStartTime = System.currentTimeMillis();
        try
        {
            // Any Exception from the superclass dismiss is logged through AppLog.logException and
            // swallowed, so the caller never receives it.
            super.dismiss();
        }
        catch (Exception localException)
        {
            AppLog.logException(logTag, localException);
        }
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    /**
     * Builds a new progress dialog from the owning activity on each call; showDialog calls it only
     * while the field is null, and because it is public and not final a subclass can override it
     * to supply a different dialog.
     */
    public Dialog createDialog()
    {
        long tStartTime = System.currentTimeMillis();
        AlertDialog localAlertDialog = ProgressDialogFactory.createProgressDialog(activity);
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return localAlertDialog;
    }

    public boolean isDialogShowing()
    {
        long tStartTime = System.currentTimeMillis();
        // Reports false when no second dialog has been created yet.
        boolean bool = dialog != null ? dialog.isShowing() : false;
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return bool;
    }

    public boolean isStopped()
    {
        long tStartTime = System.currentTimeMillis();
        // Reflects the last lifecycle callback: true after onStop, and false after onStart or
        // before either has run.
        boolean bool = stopped;
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        return bool;
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        long tStartTime = System.currentTimeMillis();
        super.onCreate(paramBundle);
        // A layoutId of 0, as the one-argument constructor passes, skips inflation entirely.
        if (layoutId > 0)
        {
            // The layout is inflated with a null parent, so the layout_ attributes on the root
            // element are not applied.
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            // Goes through the override below, which also stores the view in contentView.
            setContentView(contentView);
        }
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    @Override
    public void onStart()
    {
        long tStartTime = System.currentTimeMillis();
        // The flag is cleared before the superclass start runs.
        stopped = false;
        super.onStart();
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    @Override
    public void onStop()
    {
        long tStartTime = System.currentTimeMillis();
        // The flag is set before the superclass stop runs, so a showDialog call made during the
        // stop is already ignored.
        stopped = true;
        super.onStop();
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    @Override
    public void setContentView(@NonNull View view)
    {
        long tStartTime = System.currentTimeMillis();
        super.setContentView(view);
        // The field is assigned after the superclass call, so it keeps its old value if
        // super.setContentView throws.
        contentView = view;
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    @Override
    public void show()
    {
        long tStartTime = System.currentTimeMillis();
        try
        {
            // An Exception here, such as WindowManager.BadTokenException when the activity window
            // is gone, is swallowed; only its message is logged, and that message may be null.
            super.show();
        }
        catch (Exception localException)
        {
            AppLog.debugChunkedShort(logTag, localException.getMessage());
        }
        long costTime = System.currentTimeMillis() - tStartTime;
        {
            if (costTime > 1710904719099L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
    }

    public void showDialog()
    {
        long tStartTime = System.currentTimeMillis();
        // While stopped, the request is dropped rather than queued; a later showDialog call has to
        // be made after onStart.
        if (stopped)
        {
            long costTime = System.currentTimeMillis() - tStartTime;
            {
                if (costTime > 1710904719099L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        else
        {
            if (dialog == null)
            {
                // The dialog is created only once and reused on later calls, including after
                // dismissDialog.
                dialog = createDialog();
            }
            // This check stops show from being called again on a dialog that is already visible.
            if (!isDialogShowing())
            {
                dialog.show();
            }
            long costTime = System.currentTimeMillis() - tStartTime;
            {
                if (costTime > 1710904719099L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
    }
}
