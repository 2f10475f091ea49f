/*
 * Ties a data-binding fragment's lifecycle to a presenter created by createPresenter. The
 * presenter hears onViewCreated with the fragment arguments, onBindingCreated, setView plus
 * onViewAttached on start, onViewDetached on stop, pause and resume, state saving and activity
 * results. Because createView builds a presenter before inflating when none exists,
 * onBindingCreated and onViewCreated reach one even after a view rebuild.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Fragment driven by a presenter that is made in onAttach (and again in createView when the view
 * is rebuilt after onDestroyView) and dropped in onDestroyView and
 * onDetach. Every callback checks for null because the presenter can already be gone.
 */
public abstract class BaseMvpFragment<BindingType extends ViewDataBinding,
   PresenterType extends LifecycleView<ViewType>,
   ViewType extends ViewHost>
   extends BaseDataBindingFragment<BindingType>
   implements ViewHost
{
   /**
    * Public and replaceable through setPresenter. A replacement is also dropped in onDestroyView
    * and onDetach.
    */
   public PresenterType presenter;

   // Attaches this view to the presenter, if there is one
   private void showNavigation()
   {
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      { presenter.setView( (ViewType) this ); }
   }

   @Override
   public final void onResume()
   {
      super.onResume();
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         presenter.onViewResumed();
      }
   }

   @Override
   public void onDetach()
   {
      // Dropped before super.onDetach. A later attach builds a fresh presenter in onAttach.
      presenter = null;
      super.onDetach();
   }

   @Override
   public void onStart()
   {
      // setView runs before super.onStart and again just before onViewAttached, so the presenter
      // points at this fragment when attachment is announced.
      this.showNavigation();
      super.onStart();
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         this.showNavigation();
         presenter.onViewAttached();
      }
   }

   @Override
   public void onStop()
   {
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         presenter.onViewDetached();
      }
      super.onStop();
   }

   @Override
   public void onActivityResult( final int requestCode, final int resultCode, final Intent intent )
   {
      super.onActivityResult( requestCode, resultCode, intent );
      if( presenter != null )
      {
         this.showNavigation();
         presenter.onActivityResult( requestCode, resultCode, intent );
      }
   }

   protected abstract PresenterType createPresenter( Context context );

   @Override
   public void onAttach( Context activity )
   {
      super.onAttach( activity );
      presenter = createPresenter( activity );
   }

   @Override
   public void onViewCreated( final View view, final Bundle savedInstanceState )
   {
      super.onViewCreated( view, savedInstanceState );
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         presenter.onViewCreated(
            savedInstanceState,
            getArguments()
         );
      }
   }

   /**
    * Reached from createView right after inflation, by which time createView has made sure a
    * presenter exists.
    */
   @Override
   protected final void onBindingCreated( final BindingType binding )
   {
      super.onBindingCreated( binding );
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         presenter.onBindingCreated( binding );
      }
   }

   public void setPresenter( PresenterType aPresenter )
   {
      presenter = aPresenter;
   }

   @Override
   protected View createView( LayoutInflater inflater, ViewGroup container, Bundle savedInstState )
   {
      // After onDestroyView the presenter is null but the fragment can stay attached, for example
      // on the back stack, so onAttach will not run again. A fresh presenter is therefore built
      // here before the new view is inflated.
      if( presenter == null )
      {
         presenter = createPresenter( getContext() );
      }
      return super.createView(
         inflater,
         container,
         savedInstState
      );
   }

   @Override
   public void onDestroyView()
   {
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         // The presenter hears onViewDestroyed before it is discarded.
         presenter.onViewDestroyed();
      }
      this.presenter = null;
      super.onDestroyView();
   }

   @Override
   public void onPause()
   {
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         presenter.onViewPaused();
      }
      super.onPause();
   }

   @Override
   public void onSaveInstanceState( Bundle outState )
   {
      final PresenterType presenter = this.presenter;
      if( presenter != null )
      {
         // The presenter writes its state before super, so both land in the same outState.
         presenter.onSaveState( outState );
      }
      super.onSaveInstanceState( outState );
   }
}
