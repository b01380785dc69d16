package image.options;

/**
 *  解码配置
 ***/
public final  class DecodeConfig {

}
