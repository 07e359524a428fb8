package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this exact name. It hands every lookup to the app's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanrorex.game.DataBinderMapperImpl());
  }
}
