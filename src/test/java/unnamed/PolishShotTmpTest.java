package unnamed;

import static unnamed.FavoritesTest.*;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.ui.main.MainActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PolishShotTmpTest {
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    @Test public void shots() throws Exception {
        MainActivity activity = start(ALPHA);
        ChannelBaseBinding page = (ChannelBaseBinding) channelFragment(activity).binding;
        waitFor(() -> findText(page.recyclerView, "Bravo") != null);
        android.view.View rv = page.recyclerView;
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(rv.getWidth(), Math.max(1, rv.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        rv.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/polish/channel.png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
        AnalyticsFragment overlay = AnalyticsTest.open(activity);
        com.cyretra.ytb.ui.qr.PolishShot.shot(activity, "analytics");
    }
}
