package com.pelvatix.core.core;

import com.pelvatix.core.domain.interactor.DingduoduoUseCase;

/**
 * 用例工厂类
 */
public interface UseCaseFactory {
    <T extends DingduoduoUseCase> T create(Class<T> clazz);
}
