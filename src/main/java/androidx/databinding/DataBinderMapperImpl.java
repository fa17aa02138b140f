package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by reflection through this exact class
 * name. It adds the app's mapper; MergedDataBinderMapper then pulls in the library mappers that
 * the app's mapper lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cydevex.radio.DataBinderMapperImpl());
  }
}
