/*
 * Creates its presenter in onAttach through createPresenter and forwards each lifecycle step to
 * it. The presenter is bound and attached on start and detached on stop, and it receives saved
 * state, activity results and dismissal. The presenter is cleared in onDestroyView and onDetach.
 * onViewCreated makes a new one if none is present, so a rebuilt view gets a fresh presenter.
 * Every forward checks for null, since createPresenter may return null.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Dialog twin of BaseMvpFragment: the presenter is made in onAttach, gets the lifecycle callbacks
 * while it exists and hears when the dialog is dismissed.
 */
public abstract class BaseMvpDialogFragment<PresenterType extends DismissableView>
   extends AppCompatDialogFragment
   implements ViewHost
{
   public PresenterType presenter;

   protected abstract PresenterType createPresenter();

   public void setTheme( int theme )
   {
      // A style set through setStyle only takes effect if this is called before the dialog is
      // created.
      setStyle( STYLE_NORMAL, theme );
   }

   // Called once the dialog is on screen; nothing to do by default.
   public void onDisplayed()
   {
   }

   @Override
   public void onAttach( Context context )
   {
      super.onAttach( context );
      presenter = createPresenter();
   }

   @Override
   public void onViewCreated( View view, Bundle savedInstanceState )
   {
      super.onViewCreated( view, savedInstanceState );
      // When onDestroyView has cleared the presenter but the fragment is still attached, this
      // creates one for the new view. The saved bundle and arguments then go to that new
      // presenter.
      if( presenter == null )
      { presenter = createPresenter(); }
      if( presenter != null )
      { presenter.onViewCreated( savedInstanceState, getArguments() ); }
   }

   @Override
   public void onStart()
   {
      super.onStart();
      if( presenter != null )
      {
         // The view is set again on every start, because onStop detaches it.
         presenter.setView( this );
         presenter.onViewAttached();
      }
   }

   @Override
   public void onResume()
   {
      super.onResume();
      if( presenter != null )
      { presenter.onViewResumed(); }
   }

   @Override
   public void onPause()
   {
      // Pause, stop and save are forwarded before super, while the view is still in its current
      // state.
      if( presenter != null )
      { presenter.onViewPaused(); }
      super.onPause();
   }

   @Override
   public void onStop()
   {
      if( presenter != null )
      { presenter.onViewDetached(); }
      super.onStop();
   }

   @Override
   public void onSaveInstanceState( Bundle outState )
   {
      if( presenter != null )
      { presenter.onSaveState( outState ); }
      super.onSaveInstanceState( outState );
   }

   @Override
   public void onActivityResult( int requestCode, int resultCode, Intent data )
   {
      super.onActivityResult( requestCode, resultCode, data );
      if( presenter != null )
      { presenter.onActivityResult( requestCode, resultCode, data ); }
   }

   @Override
   public void onDismiss( DialogInterface dialog )
   {
      if( presenter != null )
      { presenter.onDialogDismiss(); }
      super.onDismiss( dialog );
   }

   @Override
   public void onDestroyView()
   {
      if( presenter != null )
      { presenter.onViewDestroyed(); }
      // Cleared so that a destroyed presenter is never reused; the next view gets a new one from
      // onViewCreated.
      presenter = null;
      super.onDestroyView();
   }

   @Override
   public void onDetach()
   {
      presenter = null;
      super.onDetach();
   }

   public void showMessage( int resId )
   {
      ToastUtils.forContext( this ).show( resId );
   }

   public void showTransition( WeakLoaderCallback loaderCallback )
   {
      // Casts the host activity to BaseActivity, which holds only while the fragment is attached
      // to such an activity.
      loaderCallback.attachOwner( (BaseActivity)getActivity() );
   }
}
