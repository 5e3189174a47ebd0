/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package com.pelvatix.core.domain.interactor.mapper;

public class Mapper {

}
