package com.cyretra.ytb.ui.qr;
public class PolishShot {
    public static void shot(android.app.Activity a, String name) throws Exception {
        android.view.View v = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/polish/" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); }
    }
}
