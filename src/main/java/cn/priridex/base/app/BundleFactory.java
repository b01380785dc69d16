/*
 * Kotlin zero-argument function object that returns a new empty Bundle on each invoke;
 * BaseFragment passes its single instance to LazyKt.lazy.
 */
package cn.priridex.base.app;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BundleFactory extends Lambda<Bundle> implements Function0<Bundle> {
   public static final BundleFactory instance = new BundleFactory();

   public final Bundle invoke() {
      return new Bundle();
   }

   public BundleFactory() {
      super(0);
   }
}
