// Stands in for Firebase Remote Config's defaults XML parser: reads res/xml/remote_config_defaults.xml
// (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>).
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class DefaultsParser {

    public static Map<String, String> getDefaults(Context context) {
        Map<String, String> defaults = new HashMap<>();
        // This finds the resource by the fixed name remote_config_defaults, whereas Firebase's
        // parser takes the resource id from its caller.
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) return defaults;
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) defaults.put(key, value);
                    if ("entry".equals(parser.getName())) key = value = null;
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    else if (tag.equals("value")) value = parser.getText();
                }
            }
        } catch (Exception e) {
            Log.e("DefaultsParser", "Encountered an error while parsing the defaults XML file.", e);
        }
        return defaults;
    }
}
