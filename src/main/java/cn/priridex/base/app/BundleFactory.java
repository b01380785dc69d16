package cn.priridex.base.app;

import android.os.Bundle;

import g.s.b.a;
import g.s.c.k_2;

/**
 * A no-argument function object; super(0) gives the arity.
 */
public final class BundleFactory extends k_2 implements a {
   public static final BundleFactory instance = new BundleFactory();

   public final Object invoke() {
      return new Bundle();
   }

   public BundleFactory() {
      super(0);
   }
}
