/*
 * Sets the content view through data binding before BaseActivity.onCreate runs, so the inflated
 * layout, and therefore findToolbar, is available during toolbar setup.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingActivity<T extends ViewDataBinding>
   extends BaseActivity
{
   public T binding;

   public abstract int getLayoutResId();

   @Override
   public void onCreate( Bundle savedInstanceState )
   {
      binding = DataBindingUtil.setContentView(
         this,
         getLayoutResId()
      );
      super.onCreate( savedInstanceState );
   }
}
