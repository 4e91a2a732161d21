/*
 * A change callback that receives the value as a Double for writing.
 */
package com.EvreLor.GUISystem;

public
interface DoubleChangeRunnable extends ValueChangeRunnable<Double>{
  @Override
  void run(String displayId, int typeValue, Double value);
}
