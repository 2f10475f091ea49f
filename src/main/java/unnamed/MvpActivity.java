/*
 * Activity that applies the app's locale and navigation bar styling and forwards its lifecycle to
 * the presenter returned by getPresenter. The constructor resolves the locale once, caches it in
 * the application and applies it as an override configuration. onCreate runs in this order:
 * binding inflation (BaseDataBindingActivity), BaseActivity setup, navigation bar styling, wide
 * colour mode, initView, then setView, onViewCreated with the intent extras and onBindingCreated.
 * Later callbacks check the presenter for null, but onCreate needs one to exist once initView
 * returns.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;

import java.util.Locale;
import com.cyretra.ytb.R;

public abstract class MvpActivity<BindingType extends ViewDataBinding,
   PresenterType extends LifecycleView<ViewType>,
   ViewType extends ViewHost>
   extends BaseDataBindingActivity<BindingType>
   implements ViewHost
{

   /**
    * The locale is resolved only on first use and reused from app.locale afterwards. On API 17 and
    * up, applyOverrideConfiguration runs in the constructor, which is before the base context is
    * attached, as the platform requires.
    */
   public MvpActivity()
   {
      final BaseApplication app = BaseApplication.getInstance();
      Locale locale = app.locale;
      if( locale == null )
      {
         locale = app.locale = LocaleUtils.resolveLocale( app );
      }
      final Configuration conf = new Configuration();
      if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 )
      {
         conf.setLocale( locale );
         applyOverrideConfiguration( conf );
      } else
      { conf.locale = locale; }
   }

   /**
    * May return null in most callbacks, but after initView in onCreate it must return a presenter,
    * because onCreate uses it without a check.
    */
   public abstract PresenterType getPresenter();

   // Attaches this view to the presenter, if there is one
   private void showAlreadyOwned()
   {
      final PresenterType presenter = getPresenter();
      if( presenter != null )
      {
         presenter.setView(
            (ViewType) this
         );
      }
   }

   protected abstract void initView();

   @Override
   public void onActivityResult( final int requestCode, final int resultCode, final Intent data )
   {
      super.onActivityResult( requestCode, resultCode, data );
      if( getPresenter() != null )
      {
         showAlreadyOwned();
         getPresenter().onActivityResult( requestCode, resultCode, data );
      }
   }

   @Override
   public void onCreate( Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      // If the nav-colour preference is on and the activity is not a SkipThemeMarker, the bar uses
      // the primary colour lightness-scaled by 0.86. Otherwise the theme's NavigationBar
      // attributes apply: index 0 colour, 1 contrast, 2 divider colour, 3 divider size.
      if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
      {
         Window window = getWindow();
         if( AppPreferences.isChangeNavColor( this ) &&
            !( this instanceof SkipThemeMarker ) )
         {
            window.setNavigationBarColor(
               ColorTint.scaleLightness(
                  AppPreferences.getPrimaryColor( this ),
                  0.86F
               )
            );
         } else
         {
            TypedArray ta = obtainStyledAttributes(
               null,
               R.styleable.NavigationBar,
               R.attr.navigationBarStyle,
               2131951863
            );
            if( ta.hasValue( 0 ) )
            {
               int navigationBarColor = ta.getColor( 0, 0 );
               // The colour is written only when it differs from the current one.
               if( window.getNavigationBarColor() != navigationBarColor )
               { window.setNavigationBarColor( navigationBarColor ); }
            }
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
               ta.hasValue( 1 ) )
            {
               int contrast = ta.getInt(
                  1,
                  0
               );
               View decorView = window.getDecorView();
               // Bit 16 is View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. A contrast of 1 sets it, and
               // any other value clears it with & -17, which equals ~16.
               decorView.setSystemUiVisibility(
                  contrast != 1 ?
                     decorView.getSystemUiVisibility() & -17 :
                     decorView.getSystemUiVisibility() | 16
               );
            }
            if( ta.hasValue( 2 ) )
            {
               // API 28 and up has a native divider. Older versions get an InsetDividerView
               // inserted at index 0 of the binding root's parent, with -1 meaning MATCH_PARENT
               // both ways, and a thickness clamped to at least 0.
               if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P )
               {
                  window.setNavigationBarDividerColor(
                     ta.getColor(
                        2,
                        0
                     )
                  );
                  // Each path through the divider branches recycles the TypedArray exactly once.
                  ta.recycle();
               } else
               {
                  InsetDividerView divider = new InsetDividerView( this );
                  if( ta.hasValue( 2 ) )
                  { divider.setDividerColor(
                     ta.getColor(
                        2,
                        0
                     )
                  ); }
                  if( ta.hasValue( 3 ) )
                  {
                     int thickness = Math.max(
                        0,
                        ta.getDimensionPixelSize(
                           3,
                           0
                        )
                     );
                     divider.setDividerSize(
                        thickness
                     );
                  }
                  ViewParent parent = this.binding.getRoot().getParent();
                  ViewGroup.LayoutParams lp;
                  if( parent instanceof ViewGroup )
                  {
                     lp = new ViewGroup.LayoutParams( -1, -1 );
                     ( (ViewGroup)parent ).addView( divider, 0, lp );
                  }
                  ta.recycle();
               }
            } else
            { ta.recycle(); }
         }
      }
      if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
      { getWindow().setColorMode( ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT ); }
      initView();
      // setView comes before onViewCreated, and onBindingCreated receives the binding that
      // BaseDataBindingActivity created before super.onCreate.
      final PresenterType presenter = getPresenter();
      showAlreadyOwned();
      presenter.onViewCreated(
         savedInstanceState,
         this.getIntent() != null ? this.getIntent().getExtras() : null
      );
      presenter.onBindingCreated( binding );
   }

   @Override
   public void onDestroy()
   {
      if( getPresenter() != null )
      { this.getPresenter().onViewDestroyed(); }
      super.onDestroy();
   }

   @Override
   public void onPause()
   {
      final PresenterType presenter = getPresenter();
      if( presenter != null )
      { presenter.onViewPaused(); }
      super.onPause();
   }

   @Override
   public void onResume()
   {
      super.onResume();
      final PresenterType presenter = getPresenter();
      if( presenter != null )
      { presenter.onViewResumed(); }
   }

   @Override
   public void onSaveInstanceState( Bundle outState )
   {
      if( getPresenter() != null )
      { getPresenter().onSaveState( outState ); }
      super.onSaveInstanceState( outState );
   }

   @Override
   public void onStart()
   {
      // Same binding pattern as onStart in BaseMvpFragment: setView runs before super and again
      // right before onViewAttached.
      this.showAlreadyOwned();
      super.onStart();
      final PresenterType presenter = getPresenter();
      if( presenter != null )
      {
         this.showAlreadyOwned();
         presenter.onViewAttached();
      }
   }

   @Override
   public void onStop()
   {
      final PresenterType presenter = getPresenter();
      if( presenter != null )
      { presenter.onViewDetached(); }
      super.onStop();
   }
}
