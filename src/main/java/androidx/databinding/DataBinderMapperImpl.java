/*
 * Registers the app's own layout mapper with the merged mapper, so that every binding lookup made
 * through DataBindingUtil is resolved by it.
 */
package androidx.databinding;

/**
 * Stands in for the merged mapper that the data-binding compiler generates for the app.
 * DataBindingUtil creates it by this name; it hands each layout on to the app's mapper, which in
 * turn adds the mapper of databinding-adapters through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fenladex.warehouse.handheld.DataBinderMapperImpl());
  }
}
