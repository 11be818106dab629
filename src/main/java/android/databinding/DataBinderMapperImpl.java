/*
 * Builds the merged mapper by adding the app's generated mapper at construction.
 */
package android.databinding;

/** The app-level mapper DataBindingUtil uses: the app's mapper and the mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velrifen.icasa.DataBinderMapperImpl());
    }
}
