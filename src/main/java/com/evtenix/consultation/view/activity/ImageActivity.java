/*
 * Full-screen viewer that shows the drawable resource passed in the int extra ImageId; tapping the
 * image closes it, running the shared-element transition in reverse.
 */
package com.evtenix.consultation.view.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evtenix.consultation.R;

public class ImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is added before setContentView, so the image can extend
        // beneath the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_image);
        // Returns 0 when the extra is absent.
        int resourceId = getIntent().getIntExtra("ImageId", 0);
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(resourceId);

        imageView.setOnClickListener(v -> {
            supportFinishAfterTransition();    //返回的退场动画
        });
    }
}
