// Stands in for DBFlow's BaseQueryModel: the base of models loaded from query results.
package com.raizlabs.android.dbflow.structure;

public abstract class BaseQueryModel {
}
