/*
 * Base fragment that logs each lifecycle callback when verbose logging is on and leaves view
 * inflation to createView. It tracks whether instance state has been saved: onSaveInstanceState
 * sets the flag, and onStart and onResume clear it. getHostActivity exposes the host BaseActivity
 * only while that activity's lifecycleState is below 6, so callers receive null once it is being
 * destroyed. Dialog events go through the parent fragment manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment
   implements DialogCallback
{
   /**
    * True from onSaveInstanceState until the next onStart or onResume. That is the window in which
    * fragment transactions would run after the state was saved.
    */
   private boolean stateSaved;

   /**
    * The fragment manager also calls this constructor when it recreates the fragment, so the log
    * marks every instantiation, not only explicit ones.
    */
   public BaseFragment()
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + "*** Instantiated ***"
         );
      }
   }

   @Override
   public void onResume()
   {
      stateSaved = false;
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onResume"
         );
      }
      super.onResume();
   }

   @Override
   public void onDetach()
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onDetach"
         );
      }
      super.onDetach();
   }

   @Override
   public void onStart()
   {
      stateSaved = false;
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onStart"
         );
      }
      super.onStart();
   }

   @Override
   public void onStop()
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onStop"
         );
      }
      super.onStop();
   }

   @Override
   public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onCreateView, savedInstanceState=" + savedInstanceState
         );
      }
      final View mainView = createView(
         inflater,
         container,
         savedInstanceState
      );
      return mainView;
   }

   public void showMessage( int resId )
   {
      ToastUtils.forContext( this ).show( resId );
   }

   /**
    * Subclasses build and return the fragment's view here. onCreateView only logs and delegates.
    */
   protected abstract View createView( LayoutInflater inflater, ViewGroup container, Bundle savedInstState );

   @Override
   public void onActivityResult( final int requestCode, final int resultCode, final Intent aData )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onActivityResult"
         );
      }
      super.onActivityResult( requestCode, resultCode, aData );
   }

   @Override
   public void onAttach( Context activity )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onAttach"
         );
      }
      super.onAttach( activity );
   }

   /**
    * The cast requires the host to be a BaseActivity, and any other host type throws
    * ClassCastException. Example: a paused host (state 5) is returned, while a host in onDestroy
    * (state 7) gives null.
    */
   public final BaseActivity getHostActivity()
   {
      final BaseActivity activity = (BaseActivity)getActivity();
      // null when there is no host activity or it is being destroyed
      return activity != null && activity.lifecycleState < 6 ? activity : null;
   }

   @Override
   public final void onDialogReady( final DialogFragment dialog )
   {
      // Uses the parent fragment manager, whereas BaseActivity uses its support fragment manager
      // for the same event.
      DialogHelper.sendEvent( dialog, getParentFragmentManager() );
   }

   public final void showTransition( WeakLoaderCallback loaderCallback )
   {
      // Passes null to attachOwner when getHostActivity finds no usable host.
      loaderCallback.attachOwner( getHostActivity() );
   }

   @Override
   public void onActivityCreated( Bundle savedInstanceState )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onActivityCreated, savedInstanceState=" + savedInstanceState
         );
      }
      super.onActivityCreated( savedInstanceState );
   }

   @Override
   public void onCreate( Bundle savedInstanceState )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onCreate, savedInstanceState=" + savedInstanceState
         );
      }
      super.onCreate( savedInstanceState );
   }

   @Override
   public void onDestroyView()
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onDestroyView"
         );
      }
      super.onDestroyView();
   }

   @Override
   public void onPause()
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            new StringBuilder()
               .append( getClass().getSimpleName() )
               .append( " onPause" )
               .toString()
         );
      }
      super.onPause();
   }

   @Override
   public void onDestroy()
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onDestroy"
         );
      }
      super.onDestroy();
   }

   public abstract String getTitle();

   @Override
   public void onSaveInstanceState( Bundle outState )
   {
      if( Logger3.LogFlags.isVerbose() )
      {
         Logger3.info(
            "lifeCycle",
            getClass().getSimpleName() + " onSaveInstanceState, outState=" + outState
         );
      }
      // The flag is set before super so it is already true while the framework saves the
      // fragment's state.
      stateSaved = true;
      super.onSaveInstanceState( outState );
   }
}
