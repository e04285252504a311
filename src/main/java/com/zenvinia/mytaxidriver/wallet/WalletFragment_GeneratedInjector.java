/*
 * Lets a Dagger component inject the members of a WalletFragment.
 */
package com.zenvinia.mytaxidriver.wallet;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
