/*
 * Shows a full-width rating dialog. The send button reads the star count from the rating bar and
 * sends it to an OnPress callback, and the cancel button calls that callback's later() method.
 * Both buttons also log an analytics event through EventTracking. The listener has to be supplied
 * through init or setOnPress before either button is pressed, because both handlers call it
 * directly.
 */
package com.zenneza.diyemoji.emojisticker.rate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.utils.EventTracking;

public class RatingDialog extends Dialog {
    private OnPress onPress;
    private RatingBar rtb;
    private RelativeLayout rlSend, rlCancel;
    private Context context;
    private ImageView imgIcon;
    private ImageView imageView;

    public RatingDialog(Context context) {
        super(context, R.style.CustomAlertDialog);
        this.context = context;
        setContentView(R.layout.dialog_rating_app);
        // The dialog fills the screen width, and its height wraps the inflated layout.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        rtb = findViewById(R.id.rtb);
        imgIcon = findViewById(R.id.imgIcon);
        imageView = findViewById(R.id.imageView);
        rlSend = findViewById(R.id.rlSend);
        rlCancel = findViewById(R.id.rlCancel);
        // The click handlers are attached only after every view has been looked up, so the
        // listeners never see unset view fields.
        onclick();
    }

    /**
     * Only the listener is stored here.
     */
    public void init(Context context, OnPress onPress) {
        this.onPress = onPress;
    }

    public void setOnPress(OnPress onPress) {
        this.onPress = onPress;
    }

    public void onclick() {
        rlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast drops any fraction, so 3.5 stars becomes 3 and takes the send branch
                // below.
                int star = (int) rtb.getRating();
                if (star == 0) {
                    Toast.makeText(context, context.getResources().getString(R.string.Please_feedback), Toast.LENGTH_SHORT).show();
                    // Returning here skips the rate_submit event, so a zero-star submit is never
                    // logged.
                    return;
                } else if (star <= 3) {
                    imageView.setVisibility(View.GONE);
                    imgIcon.setVisibility(View.GONE);
                    onPress.send(rtb.getRating());
                } else {
                    imageView.setVisibility(View.GONE);
                    imgIcon.setVisibility(View.VISIBLE);
                    onPress.rating();
                }

                Bundle bundle = new Bundle();
                // The logged value is the truncated integer count, for example "3" for 3.5 stars.
                bundle.putString("rate_star", String.valueOf(star));
                EventTracking.INSTANCE.logEvent(context, "rate_submit", bundle);
            }
        });

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPress.later();
                EventTracking.INSTANCE.logEvent(context, "rate_not_now", new Bundle());
            }
        });

    }

    /**
     * Callbacks the host supplies to react to the two buttons.
     */
    public interface OnPress {
        void send(float rate);

        void rating();

        void later();

        void cancel();
    }

}
