/*
 * Supplies AddCardViewModelImpl to Dagger by holding one provider per constructor dependency: four
 * use cases and the WalletDirection. get() pulls one value from each provider and hands the values
 * to newInstance(), which alone calls the view model's constructor; create() builds the factory
 * from the same providers. The five arguments travel in one fixed order through create(), the
 * constructor, get() and newInstance(), so any change to the view model's parameter list must be
 * mirrored in all four.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.wallet.domain.use_case.AddCardUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.CreatePaymeCardUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetVerifySmsUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.VerifyWithSmsUseCase;
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardViewModelImpl_Factory implements Factory<AddCardViewModelImpl> {
  /**
   * Providers are stored unresolved, so no dependency is obtained until get() runs.
   */
  private final Provider<CreatePaymeCardUseCase> createPaymeCardUseCaseProvider;

  private final Provider<GetVerifySmsUseCase> getVerifySmsUseCaseProvider;

  private final Provider<VerifyWithSmsUseCase> verifyWithSmsUseCaseProvider;

  private final Provider<AddCardUseCase> addCardUseCaseProvider;

  private final Provider<WalletDirection> walletDirectionProvider;

  public AddCardViewModelImpl_Factory(
      Provider<CreatePaymeCardUseCase> createPaymeCardUseCaseProvider,
      Provider<GetVerifySmsUseCase> getVerifySmsUseCaseProvider,
      Provider<VerifyWithSmsUseCase> verifyWithSmsUseCaseProvider,
      Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<WalletDirection> walletDirectionProvider) {
    this.createPaymeCardUseCaseProvider = createPaymeCardUseCaseProvider;
    this.getVerifySmsUseCaseProvider = getVerifySmsUseCaseProvider;
    this.verifyWithSmsUseCaseProvider = verifyWithSmsUseCaseProvider;
    this.addCardUseCaseProvider = addCardUseCaseProvider;
    this.walletDirectionProvider = walletDirectionProvider;
  }

  @Override
  public AddCardViewModelImpl get() {
    // Providers resolve left to right in constructor order; if any of them throws, no view model
    // is built. Each call yields a fresh AddCardViewModelImpl.
    return newInstance(createPaymeCardUseCaseProvider.get(), getVerifySmsUseCaseProvider.get(), verifyWithSmsUseCaseProvider.get(), addCardUseCaseProvider.get(), walletDirectionProvider.get());
  }

  public static AddCardViewModelImpl_Factory create(
      Provider<CreatePaymeCardUseCase> createPaymeCardUseCaseProvider,
      Provider<GetVerifySmsUseCase> getVerifySmsUseCaseProvider,
      Provider<VerifyWithSmsUseCase> verifyWithSmsUseCaseProvider,
      Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<WalletDirection> walletDirectionProvider) {
    return new AddCardViewModelImpl_Factory(createPaymeCardUseCaseProvider, getVerifySmsUseCaseProvider, verifyWithSmsUseCaseProvider, addCardUseCaseProvider, walletDirectionProvider);
  }

  /**
   * Takes ready objects instead of providers and forwards them unchanged to the constructor.
   */
  public static AddCardViewModelImpl newInstance(CreatePaymeCardUseCase createPaymeCardUseCase,
      GetVerifySmsUseCase getVerifySmsUseCase, VerifyWithSmsUseCase verifyWithSmsUseCase,
      AddCardUseCase addCardUseCase, WalletDirection walletDirection) {
    return new AddCardViewModelImpl(createPaymeCardUseCase, getVerifySmsUseCase, verifyWithSmsUseCase, addCardUseCase, walletDirection);
  }
}
