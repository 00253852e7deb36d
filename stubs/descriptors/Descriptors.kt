// Stand-in for kotlinx.serialization's internal descriptor pieces (internal there).
package descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

object DefaultBuilderLambda {
    @JvmField val DEFAULT: ClassSerialDescriptorBuilder.() -> Unit = {}
}
class DescriptorImpl(@JvmField val elementNames: Array<String>, @JvmField val elementDescriptors: Array<SerialDescriptor>)
