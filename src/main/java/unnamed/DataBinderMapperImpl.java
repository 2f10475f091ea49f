/*
 * Works out which binding class wraps an inflated layout. A layout resource id is first turned
 * into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on
 * that constant and compares the root view's tag string, which names a resource folder and file,
 * before it constructs the binding. InnerLayoutIdLookup runs the other way, from tag string to
 * R.layout id, for getLayoutId. The tables and the switch must stay in step: a layout missing from
 * the lookup gets null from getDataBinder, and a tag missing from InnerLayoutIdLookup gets 0 from
 * getLayoutId.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids run from 1 to 52 and 0 is never used, because SparseIntArray.get returns 0
   * for a missing key; getDataBinder treats that 0 as a layout id this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCOLORPICKER = 1;

  private static final int LAYOUT_ACTIVITYCONFETTI = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYLICENSES = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPREMIUM = 6;

  private static final int LAYOUT_ACTIVITYQRCODE = 7;

  private static final int LAYOUT_ACTIVITYQUICKCHANNEL = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSHAREIMAGE = 10;

  private static final int LAYOUT_ACTIVITYUPDATE = 11;

  private static final int LAYOUT_ACTIVITYVIEWCHANNELPHOTO = 12;

  private static final int LAYOUT_ACTIVITYWIDGET = 13;

  private static final int LAYOUT_ADDALERTDIALOG = 14;

  private static final int LAYOUT_ADMOBBANNERITEM = 15;

  private static final int LAYOUT_ALERTSTATUSHEADER = 16;

  private static final int LAYOUT_ANALYTICSLISTHEADER = 17;

  private static final int LAYOUT_ANALYTICSLISTHEADERCHILD = 18;

  private static final int LAYOUT_ANALYTICSLISTITEM = 19;

  private static final int LAYOUT_ANALYTICSLISTITEMCHILD = 20;

  private static final int LAYOUT_CHANNELHEADER = 21;

  private static final int LAYOUT_EDITTEXTDIALOG = 22;

  private static final int LAYOUT_EMPTYPAGE = 23;

  private static final int LAYOUT_FACEBOOKBANNERITEM = 24;

  private static final int LAYOUT_FEATUREDCHANNELITEM = 25;

  private static final int LAYOUT_FEATUREDCHANNELSITEM = 26;

  private static final int LAYOUT_FRAGMENTALERTS = 27;

  private static final int LAYOUT_FRAGMENTANALYTICS = 28;

  private static final int LAYOUT_FRAGMENTANALYTICSCHART = 29;

  private static final int LAYOUT_FRAGMENTANALYTICSLIST = 30;

  private static final int LAYOUT_FRAGMENTCHANNEL = 31;

  private static final int LAYOUT_FRAGMENTCONFETTIPAGE = 32;

  private static final int LAYOUT_FRAGMENTFAVORITES = 33;

  private static final int LAYOUT_FRAGMENTPREMIUMPAGE = 34;

  private static final int LAYOUT_FRAGMENTQRCODEPROFILE = 35;

  private static final int LAYOUT_FRAGMENTQRCODEREADER = 36;

  private static final int LAYOUT_FRAGMENTSEARCH = 37;

  private static final int LAYOUT_KEYWORDCHIP = 38;

  private static final int LAYOUT_KEYWORDSITEM = 39;

  private static final int LAYOUT_NAVFOOTERMAIN = 40;

  private static final int LAYOUT_NAVHEADERMAIN = 41;

  private static final int LAYOUT_NORESULTSITEM = 42;

  private static final int LAYOUT_PREMIUMDUALOFFERBUTTONCONTAINER = 43;

  private static final int LAYOUT_RATEAPPDIALOG = 44;

  private static final int LAYOUT_RECENTUPLOADITEM = 45;

  private static final int LAYOUT_RECENTUPLOADSITEM = 46;

  private static final int LAYOUT_SEARCHITEMBASE = 47;

  private static final int LAYOUT_SHAREIMAGELAYOUT = 48;

  private static final int LAYOUT_SIMPLELOADINGITEMBASE = 49;

  private static final int LAYOUT_SINGLENUMBERITEM = 50;

  private static final int LAYOUT_SPINNERITEM = 51;

  private static final int LAYOUT_SUBSCRIBERSTICKERITEM = 52;

  /**
   * The capacity of 52 matches the puts below; SparseIntArray grows if entries are added beyond
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Keys are R.layout resource ids and values are the constants above, so channel_header and its
    // sw600dp variant share one key and therefore one case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color_picker, LAYOUT_ACTIVITYCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confetti, LAYOUT_ACTIVITYCONFETTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licenses, LAYOUT_ACTIVITYLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_channel, LAYOUT_ACTIVITYQUICKCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_image, LAYOUT_ACTIVITYSHAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_channel_photo, LAYOUT_ACTIVITYVIEWCHANNELPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget, LAYOUT_ACTIVITYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_alert_dialog, LAYOUT_ADDALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.admob_banner_item, LAYOUT_ADMOBBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_status_header, LAYOUT_ALERTSTATUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_list_header, LAYOUT_ANALYTICSLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_list_header_child, LAYOUT_ANALYTICSLISTHEADERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_list_item, LAYOUT_ANALYTICSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_list_item_child, LAYOUT_ANALYTICSLISTITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_header, LAYOUT_CHANNELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_dialog, LAYOUT_EDITTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_page, LAYOUT_EMPTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.facebook_banner_item, LAYOUT_FACEBOOKBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_channel_item, LAYOUT_FEATUREDCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_channels_item, LAYOUT_FEATUREDCHANNELSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alerts, LAYOUT_FRAGMENTALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics, LAYOUT_FRAGMENTANALYTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics_chart, LAYOUT_FRAGMENTANALYTICSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analytics_list, LAYOUT_FRAGMENTANALYTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confetti_page, LAYOUT_FRAGMENTCONFETTIPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_page, LAYOUT_FRAGMENTPREMIUMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_profile, LAYOUT_FRAGMENTQRCODEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_reader, LAYOUT_FRAGMENTQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyword_chip, LAYOUT_KEYWORDCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keywords_item, LAYOUT_KEYWORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_footer_main, LAYOUT_NAVFOOTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_results_item, LAYOUT_NORESULTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_dual_offer_button_container, LAYOUT_PREMIUMDUALOFFERBUTTONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_app_dialog, LAYOUT_RATEAPPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_upload_item, LAYOUT_RECENTUPLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_uploads_item, LAYOUT_RECENTUPLOADSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_base, LAYOUT_SEARCHITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_image_layout, LAYOUT_SHAREIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_loading_item_base, LAYOUT_SIMPLELOADINGITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_number_item, LAYOUT_SINGLENUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item, LAYOUT_SPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribers_ticker_item, LAYOUT_SUBSCRIBERSTICKERITEM);
  }

  /**
   * Single-root overload: maps layoutId plus the root view's tag to a binding, and returns null
   * for ids this mapper does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag has the form folder/file_0, and every case below compares it against exact
      // strings.
      final Object tag = view.getTag();
      // Without a tag there is no way to choose between variants, so the call fails here instead
      // of guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag strings listed for its layout; anything else throws
      // IllegalArgumentException and quotes the received tag.
      switch(localizedLayoutId) {
        // Most cases follow this pattern and accept only the default layout folder's tag. Binding
        // class names here do not follow the layout file names, so find a layout's binding through
        // its case and not by class name.
        case  LAYOUT_ACTIVITYCOLORPICKER: {
          if ("layout/activity_color_picker_0".equals(tag)) {
            return new TabbedViewPagerBindingImpl(component, view);
          }
          // Thrown when the id and the tag disagree, for example activity_color_picker's id passed
          // with a view tagged layout/activity_main_0.
          throw new IllegalArgumentException("The tag for activity_color_picker is invalid. Received: " + tag);
        }
        // Cases match on the constant names, so renumbering the constants needs no change here as
        // long as the lookup puts use the same names.
        case  LAYOUT_ACTIVITYCONFETTI: {
          if ("layout/activity_confetti_0".equals(tag)) {
            return new ChannelHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confetti is invalid. Received: " + tag);
        }
        // activity_feedback and add_alert_dialog both get Form-named bindings, but different
        // classes: FormBinding2 here and FormBindingImpl further down.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // No sw600dp tag is listed for activity_licenses, so such a tag throws here rather than
        // falling back to the default binding.
        case  LAYOUT_ACTIVITYLICENSES: {
          if ("layout/activity_licenses_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_main looks up to 5, 5 selects this case, the tag
        // layout/activity_main_0 matches, and the binding is built on the same view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_premium and fragment_premium_page are separate layouts with their own constants
        // and binding classes; within each case only the tag decides.
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        // activity_qr_code, fragment_qr_code_profile and fragment_qr_code_reader each have their
        // own constant, case and binding class.
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new QrScannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        // Only the _0 suffix is listed, so a tag with any other suffix matches nothing here and
        // throws.
        case  LAYOUT_ACTIVITYQUICKCHANNEL: {
          if ("layout/activity_quick_channel_0".equals(tag)) {
            return new ChannelActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_channel is invalid. Received: " + tag);
        }
        // String.equals is used, so a tag that differs only in letter case or whitespace still
        // throws.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new AdToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // activity_share_image (10) and share_image_layout (48) are distinct layouts with
        // different binding classes.
        case  LAYOUT_ACTIVITYSHAREIMAGE: {
          if ("layout/activity_share_image_0".equals(tag)) {
            return new ShareLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_image is invalid. Received: " + tag);
        }
        // component is passed to each binding constructor exactly as received; this mapper never
        // substitutes one, even when it is null.
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new UpdateDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWCHANNELPHOTO: {
          if ("layout/activity_view_channel_photo_0".equals(tag)) {
            return new PhotoViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_channel_photo is invalid. Received: " + tag);
        }
        // activity_widget is 13 because the constants are numbered in alphabetical order of layout
        // file name, not grouped by kind.
        case  LAYOUT_ACTIVITYWIDGET: {
          if ("layout/activity_widget_0".equals(tag)) {
            return new SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget is invalid. Received: " + tag);
        }
        // add_alert_dialog, 14, is the first layout after the activity_ ones in that ordering.
        case  LAYOUT_ADDALERTDIALOG: {
          if ("layout/add_alert_dialog_0".equals(tag)) {
            return new FormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_alert_dialog is invalid. Received: " + tag);
        }
        // The internal constant is meaningful only inside this class; callers pass R.layout ids in
        // and receive bindings out.
        case  LAYOUT_ADMOBBANNERITEM: {
          if ("layout/admob_banner_item_0".equals(tag)) {
            return new AdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for admob_banner_item is invalid. Received: " + tag);
        }
        // Like most cases, one tag maps to exactly one binding class.
        case  LAYOUT_ALERTSTATUSHEADER: {
          if ("layout/alert_status_header_0".equals(tag)) {
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_status_header is invalid. Received: " + tag);
        }
        // The four analytics_list layouts each get their own case even though their names share a
        // prefix; headers and children are never merged.
        case  LAYOUT_ANALYTICSLISTHEADER: {
          if ("layout/analytics_list_header_0".equals(tag)) {
            return new RecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for analytics_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ANALYTICSLISTHEADERCHILD: {
          if ("layout/analytics_list_header_child_0".equals(tag)) {
            return new ChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for analytics_list_header_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ANALYTICSLISTITEM: {
          if ("layout/analytics_list_item_0".equals(tag)) {
            return new RotatableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for analytics_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ANALYTICSLISTITEMCHILD: {
          if ("layout/analytics_list_item_child_0".equals(tag)) {
            return new ComparisonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for analytics_list_item_child is invalid. Received: " + tag);
        }
        // channel_header has two accepted tags: the default folder yields VideoItemBinding and the
        // sw600dp folder yields VideoDetailBinding, so one layout id can produce two binding types
        // depending on the tag.
        case  LAYOUT_CHANNELHEADER: {
          if ("layout/channel_header_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          // Reached only after the default tag misses; a root inflated from the sw600dp folder
          // carries this tag.
          if ("layout-sw600dp/channel_header_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          // A tag from any other folder qualifier still throws for channel_header.
          throw new IllegalArgumentException("The tag for channel_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTEXTDIALOG: {
          if ("layout/edit_text_dialog_0".equals(tag)) {
            return new AutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag);
        }
        // empty_page has a single variant and follows the default pattern.
        case  LAYOUT_EMPTYPAGE: {
          if ("layout/empty_page_0".equals(tag)) {
            return new ImageTextFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEBOOKBANNERITEM: {
          if ("layout/facebook_banner_item_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for facebook_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREDCHANNELITEM: {
          if ("layout/featured_channel_item_0".equals(tag)) {
            return new IconTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for featured_channel_item is invalid. Received: " + tag);
        }
        // featured_channel_item and featured_channels_item differ by one letter but have separate
        // constants, tags and bindings; a view tagged for one and passed with the other's id
        // throws.
        case  LAYOUT_FEATUREDCHANNELSITEM: {
          if ("layout/featured_channels_item_0".equals(tag)) {
            return new ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for featured_channels_item is invalid. Received: " + tag);
        }
        // fragment_alerts, like the other fragment_ layouts, accepts only its default-folder tag,
        // with the exception of fragment_channel below.
        case  LAYOUT_FRAGMENTALERTS: {
          if ("layout/fragment_alerts_0".equals(tag)) {
            return new RelativeAdListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYTICS: {
          if ("layout/fragment_analytics_0".equals(tag)) {
            return new ProgressPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analytics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYTICSCHART: {
          if ("layout/fragment_analytics_chart_0".equals(tag)) {
            return new StockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analytics_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYTICSLIST: {
          if ("layout/fragment_analytics_list_0".equals(tag)) {
            return new ListActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analytics_list is invalid. Received: " + tag);
        }
        // fragment_channel is the second two-variant layout: the default tag gives
        // ChannelFragmentBinding and the sw600dp tag gives ChannelFragmentSimpleBinding.
        case  LAYOUT_FRAGMENTCHANNEL: {
          if ("layout/fragment_channel_0".equals(tag)) {
            return new ChannelFragmentBinding(component, view);
          }
          // Same order as channel_header: the default tag is checked first, then the sw600dp one.
          if ("layout-sw600dp/fragment_channel_0".equals(tag)) {
            return new ChannelFragmentSimpleBinding(component, view);
          }
          // Only these two tags are accepted for fragment_channel.
          throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFETTIPAGE: {
          if ("layout/fragment_confetti_page_0".equals(tag)) {
            return new KonfettiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confetti_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new AdRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        // As with activity_premium, this case has no relation to the other premium_ layout apart
        // from the shared word in the name.
        case  LAYOUT_FRAGMENTPREMIUMPAGE: {
          if ("layout/fragment_premium_page_0".equals(tag)) {
            return new GoPremiumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEPROFILE: {
          if ("layout/fragment_qr_code_profile_0".equals(tag)) {
            return new QrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEREADER: {
          if ("layout/fragment_qr_code_reader_0".equals(tag)) {
            return new QrReaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new RelativeRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYWORDCHIP: {
          if ("layout/keyword_chip_0".equals(tag)) {
            return new ChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for keyword_chip is invalid. Received: " + tag);
        }
        // keyword_chip and keywords_item differ by one letter and are kept apart by both constant
        // and tag.
        case  LAYOUT_KEYWORDSITEM: {
          if ("layout/keywords_item_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for keywords_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVFOOTERMAIN: {
          if ("layout/nav_footer_main_0".equals(tag)) {
            return new DrawerOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_footer_main is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new DrawerProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        // no_results_item is the layout TextItemModel reports as its view type, so that model's
        // rows get the binding returned here.
        case  LAYOUT_NORESULTSITEM: {
          if ("layout/no_results_item_0".equals(tag)) {
            return new UserNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for no_results_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUMDUALOFFERBUTTONCONTAINER: {
          if ("layout/premium_dual_offer_button_container_0".equals(tag)) {
            return new PremiumPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_dual_offer_button_container is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEAPPDIALOG: {
          if ("layout/rate_app_dialog_0".equals(tag)) {
            return new RatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_app_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTUPLOADITEM: {
          if ("layout/recent_upload_item_0".equals(tag)) {
            return new MediaCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_upload_item is invalid. Received: " + tag);
        }
        // recent_upload_item and recent_uploads_item pair up in the same way as the keyword
        // layouts.
        case  LAYOUT_RECENTUPLOADSITEM: {
          if ("layout/recent_uploads_item_0".equals(tag)) {
            return new RecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_uploads_item is invalid. Received: " + tag);
        }
        // search_item_base is the layout ItemModel reports as its view type, so those rows get
        // this case's binding.
        case  LAYOUT_SEARCHITEMBASE: {
          if ("layout/search_item_base_0".equals(tag)) {
            return new DetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_base is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREIMAGELAYOUT: {
          if ("layout/share_image_layout_0".equals(tag)) {
            return new CardContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLELOADINGITEMBASE: {
          if ("layout/simple_loading_item_base_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_loading_item_base is invalid. Received: " + tag);
        }
        // single_number_item and spinner_item sit next to each other in the alphabetical numbering
        // at 50 and 51.
        case  LAYOUT_SINGLENUMBERITEM: {
          if ("layout/single_number_item_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for single_number_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERITEM: {
          if ("layout/spinner_item_0".equals(tag)) {
            return new CapsTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
        }
        // 52 is the highest constant. A new layout needs constant 53, a lookup put, a case here
        // and its tag in InnerLayoutIdLookup.
        case  LAYOUT_SUBSCRIBERSTICKERITEM: {
          if ("layout/subscribers_ticker_item_0".equals(tag)) {
            return new TickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribers_ticker_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every listed id
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root overload; a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout id the first view must carry a tag, or this throws just as the
      // single-view overload does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list holds one further mapper, from the
    // androidx.databinding.library.baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /** Maps a root tag back to its layout id; 0 when the tag is null or unknown. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The default and sw600dp tags of channel_header and fragment_channel resolve to the same
    // R.layout id, so this lookup cannot tell the variants apart; getDataBinder does that from the
    // tag itself.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns 0 instead of unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The name of a BR id, or null when BR has no field with that value. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans the public fields of BR, and the first field returned by getFields whose int value
    // equals localId wins; with duplicate values, whichever comes first is reported.
    for (Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads a static field. An IllegalAccessException ends the scan with null
        // rather than trying the remaining fields.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Holder class: its map is built on the first access to InnerLayoutIdLookup, which is the first
   * getLayoutId call with a non-null tag, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 54 entries: one for each of the 52 layouts plus the two extra sw600dp tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Keys are the exact tag strings that getDataBinder compares against, so a tag changed in
      // one place must be changed in the other.
      sKeys.put("layout-sw600dp/channel_header_0", R.layout.channel_header);
      sKeys.put("layout-sw600dp/fragment_channel_0", R.layout.fragment_channel);
      sKeys.put("layout/activity_color_picker_0", R.layout.activity_color_picker);
      sKeys.put("layout/activity_confetti_0", R.layout.activity_confetti);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_licenses_0", R.layout.activity_licenses);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_quick_channel_0", R.layout.activity_quick_channel);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_image_0", R.layout.activity_share_image);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout/activity_view_channel_photo_0", R.layout.activity_view_channel_photo);
      sKeys.put("layout/activity_widget_0", R.layout.activity_widget);
      sKeys.put("layout/add_alert_dialog_0", R.layout.add_alert_dialog);
      sKeys.put("layout/admob_banner_item_0", R.layout.admob_banner_item);
      sKeys.put("layout/alert_status_header_0", R.layout.alert_status_header);
      sKeys.put("layout/analytics_list_header_0", R.layout.analytics_list_header);
      sKeys.put("layout/analytics_list_header_child_0", R.layout.analytics_list_header_child);
      sKeys.put("layout/analytics_list_item_0", R.layout.analytics_list_item);
      sKeys.put("layout/analytics_list_item_child_0", R.layout.analytics_list_item_child);
      sKeys.put("layout/channel_header_0", R.layout.channel_header);
      sKeys.put("layout/edit_text_dialog_0", R.layout.edit_text_dialog);
      sKeys.put("layout/empty_page_0", R.layout.empty_page);
      sKeys.put("layout/facebook_banner_item_0", R.layout.facebook_banner_item);
      sKeys.put("layout/featured_channel_item_0", R.layout.featured_channel_item);
      sKeys.put("layout/featured_channels_item_0", R.layout.featured_channels_item);
      sKeys.put("layout/fragment_alerts_0", R.layout.fragment_alerts);
      sKeys.put("layout/fragment_analytics_0", R.layout.fragment_analytics);
      sKeys.put("layout/fragment_analytics_chart_0", R.layout.fragment_analytics_chart);
      sKeys.put("layout/fragment_analytics_list_0", R.layout.fragment_analytics_list);
      sKeys.put("layout/fragment_channel_0", R.layout.fragment_channel);
      sKeys.put("layout/fragment_confetti_page_0", R.layout.fragment_confetti_page);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_premium_page_0", R.layout.fragment_premium_page);
      sKeys.put("layout/fragment_qr_code_profile_0", R.layout.fragment_qr_code_profile);
      sKeys.put("layout/fragment_qr_code_reader_0", R.layout.fragment_qr_code_reader);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/keyword_chip_0", R.layout.keyword_chip);
      sKeys.put("layout/keywords_item_0", R.layout.keywords_item);
      sKeys.put("layout/nav_footer_main_0", R.layout.nav_footer_main);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/no_results_item_0", R.layout.no_results_item);
      sKeys.put("layout/premium_dual_offer_button_container_0", R.layout.premium_dual_offer_button_container);
      sKeys.put("layout/rate_app_dialog_0", R.layout.rate_app_dialog);
      sKeys.put("layout/recent_upload_item_0", R.layout.recent_upload_item);
      sKeys.put("layout/recent_uploads_item_0", R.layout.recent_uploads_item);
      sKeys.put("layout/search_item_base_0", R.layout.search_item_base);
      sKeys.put("layout/share_image_layout_0", R.layout.share_image_layout);
      sKeys.put("layout/simple_loading_item_base_0", R.layout.simple_loading_item_base);
      sKeys.put("layout/single_number_item_0", R.layout.single_number_item);
      sKeys.put("layout/spinner_item_0", R.layout.spinner_item);
      sKeys.put("layout/subscribers_ticker_item_0", R.layout.subscribers_ticker_item);
    }
  }
}
