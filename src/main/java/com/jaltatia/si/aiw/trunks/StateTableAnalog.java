/*
 * Abstract base for analog diagnostics state tables, adding a test counter and two constants, a
 * state and an event code, both zero.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;

public abstract class StateTableAnalog extends StateTable {
  
  protected int testCnt = 0;

  protected static final int ST_T52_READY = 0;

  protected static final int EV_T52_START = 0;

  public StateTableAnalog(ProgressBase pBase, TrunkDescription trunk) {
    super(pBase,trunk);
  }

  public StateTableAnalog(StateTableAnalog src) {
    super(src);
  }

}
