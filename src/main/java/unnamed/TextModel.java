package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image load listener that extracts a colour palette from a loaded bitmap and hands it to the
 * refresh listener as both the banner and the avatar palette. A failed load clears both. The image
 * itself is still set on the target.
 */
public final class TextModel implements RequestListener<Drawable> {

    public interface RefreshListener {
        void setBannerImage(Palette image);

        void setAvatarImage(Palette image);
    }

    private final RefreshListener listener;

    public TextModel(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        listener.setBannerImage(null);
        listener.setAvatarImage(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (resource instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
            Palette.from(bitmap).generate(palette -> {
                listener.setBannerImage(palette);
                listener.setAvatarImage(palette);
            });
        }
        return false;
    }
}
