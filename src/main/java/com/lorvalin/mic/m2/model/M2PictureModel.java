/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.lorvalin.mic.m2.model;

import androidx.lifecycle.ViewModel;

public final class M2PictureModel extends ViewModel {
}
