/*
 * Empty abstract base class declaring no fields or methods.
 */
package com.valnetia.mobilewidget.repository.impl;

public abstract class RepositoryBase {
}
